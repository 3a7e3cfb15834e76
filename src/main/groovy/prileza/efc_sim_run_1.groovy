/*
 * Configures and runs one simulation of a model class loaded from jars in the work directory,
 * giving it a parameter file, input and output file names and a date range. It then scores
 * simulated against observed flow, writes monthly and yearly summaries and a CSV of chosen
 * variables.
 */
package prileza

import oms3.SimBuilder
import static oms3.SimConst.*
import java.util.logging.Level
import java.util.logging.Logger

Logger.getLogger("oms3.sim").setLevel(Level.OFF)

work = System.getProperty("oms3.work" ) + "/simulation"

return sim( name : 'sim') {

    // This local work hides the script-level one, so every path below starts at the oms3.work
    // property itself, not its simulation subfolder.
    def work = System.getProperty("oms3.work" )

    outputstrategy(dir : "$work/output",
                   scheme : NUMBERED)
    resource("$work/dist/*.jar")

    model( classname : "model.PrmsDdJh") {

        parameter( file : "$work/data/prileza/params.csv") {
            'inputFile'("${work}/data/prileza/data.csv")
            'outFile'( "out.csv" )
            'sumFile'( "basinsum.csv" )
            'out'( "summary.txt" )
            'startTime'( '1980-10-01' )
            'endTime'( '1986-09-30' )
        }

        logging() {
        }
    } // model

    // Observed runoff[0] is compared against simulated basin_cfs.
    efficiency(
        obs : 'runoff[0]',
        sim : 'basin_cfs',
        methods : NS + ABSDIF + TRMSE
    )

    summary( time : 'date',
             var : 'basin_cfs',
             moments : MEAN + MIN,
             period : MONTHLY,
             file : 'sum.txt'
    )

    summary( time : 'date',
             var : 'basin_gwflow_cfs',
             moments : MEAN+MIN+MAX+LAG1,
             period : YEARLY,
             file : 'sum.txt'
    )

    output( time : 'date',
            vars : 'basin_gwflow_cfs,basin_cfs,runoff[0]',
            fformat : '7.5f',
            file : 'out1.csv' )
}

// run it locally
def sim(LinkedHashMap name, closure) {
    def sb = new SimBuilder( logging : 'CONFIG' )
    // The builder turns the name map and configuration closure into a simulation, whose run result
    // becomes the script's return value.
    return sb.sim( name, closure).run()
}
