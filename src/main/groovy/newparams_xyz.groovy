/*
 * Builds an OMS3 simulation of model.PrmsDdJhXyz from parameter and input CSV files under the work
 * directory, then runs it.
 */
import oms3.SimConst

// Every path below is rooted at this system property.
work = System.getProperty("work")

sb = new oms3.SimBuilder()

sim = sb.sim (name: "Animas_XYZ") {

    outputstrategy(dir:"${work}/output", scheme:SimConst.NUMBERED)

    resource "${work}/dist/oms3.prj.prms2008.jar"

    model (classname:"model.PrmsDdJhXyz") {

        parameter (file: "${work}/data/sprague/sprague_weasel.csv") {
            inputFile "${work}/data/animas_data.csv"
        }
	
        logging {
            
        }
    }
    
}

// The script's value is whatever the run returns.
return sim.run()
