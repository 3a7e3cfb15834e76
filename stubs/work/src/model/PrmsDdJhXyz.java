// Stand-in for the PRMS XYZ model.
package model;

public class PrmsDdJhXyz extends PrmsDdJh {}
