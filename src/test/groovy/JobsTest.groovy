/**
 * Runs the build and simulation scripts against fixtures under stubs/work and checks what they
 * write. setUp points the oms3.work and work properties at that folder and deletes dist and
 * output. It then compiles with comp, so every test starts with a fresh model-lib.jar and an empty
 * output folder.
 */
class JobsTest extends GroovyTestCase {
  def work = 'stubs/work', out = new File(work, 'output')

  void setUp() {
    ['oms3.work', 'work'].each { System.setProperty(it, work) }
    ['dist', 'output'].each { new File(work, it).deleteDir() }
    new comp().run()
  }

  void testComp() {
    assert new java.util.jar.JarFile("$work/dist/model-lib.jar").getEntry('model/PrmsDdJhXyz.class')
  }

  void testEfcSimRun() {
    assert new prileza.efc_sim_run_1().run()*.value*.round(4) == [0.9453, 0.875, 0.1783]
    assert new File(out, '1/out1.csv').readLines()[1] == '1980-12-30,1.00000,2.00000,2.00000'
    assert new File(out, '1/sum.txt').text == 'basin_cfs\t1980-12\t1.25\t0.5\nbasin_cfs\t1981-01\t2.6875\t1.125\nbasin_gwflow_cfs\t1980\t0.75\t0.5\t1.0\t-0.5\nbasin_gwflow_cfs\t1981\t1.6875\t1.125\t2.25\t-0.5\n'
  }

  void testNewparamsXyz() {
    new File(work, 'dist/model-lib.jar').renameTo(new File(work, 'dist/oms3.prj.prms2008.jar'))
    2.times { new newparams_xyz().run() }
    // Output was emptied in setUp and each run takes the next number, so two runs give folders 1
    // and 2.
    assert out.list().sort() == ['1', '2']
  }

  void testConvert() {
    new AntBuilder().copy(todir: '/tmp') { fileset(dir: 'stubs/mms') }
    new convert().run()
    assert 'carson.statvar RioGrande.xprms_xyz.data sagehen.xprms_xyz.params'.tokenize().collect { new File("/tmp/${it}.csv").readLines()[1] } ==
      ['1980-10-01,1.5,2.0', '1990-01-01,0.3,12.5', 'hru_area,1.5,2.5']
  }
}
