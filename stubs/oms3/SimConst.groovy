// Stand-in for the OMS3 constants; a period is a date prefix length.
package oms3

class SimConst {
  static final NUMBERED = 1, NS = 1, ABSDIF = 2, TRMSE = 4, MEAN = 1, MIN = 2, MAX = 4, LAG1 = 8, MONTHLY = 7, YEARLY = 4
}
