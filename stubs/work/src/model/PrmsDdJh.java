// Stand-in for the PRMS model.
package model;

public class PrmsDdJh {
  public String inputFile, outFile, sumFile, out, startTime = "", endTime = "9", date;
  public double k, basin_gwflow_cfs, basin_cfs;
  public double[] runoff = new double[1];
  java.util.Scanner in;

  public boolean execute() throws Exception {
    if (in == null) (in = new java.util.Scanner(new java.io.File(inputFile))).nextLine();
    while (in.hasNextLine()) {
      String[] r = in.nextLine().split(",");
      if (r[0].compareTo(startTime) < 0 || r[0].compareTo(endTime) > 0) continue;
      double p = Double.parseDouble(r[1]);
      date = r[0];
      // Groundwater flow just relaxes toward column two by k, not the full PRMS water balance.
      basin_gwflow_cfs += k * (p - basin_gwflow_cfs);
      basin_cfs = basin_gwflow_cfs + p / 2;
      runoff[0] = Double.parseDouble(r[2]);
      return true;
    }
    return false;
  }
}
