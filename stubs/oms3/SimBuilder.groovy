// Stand-in for the OMS3 simulation builder; output is always NUMBERED.
package oms3

class SimBuilder {
  def logging, cls, os, eff = [:], params = [:], res = [], sums = [], outs = []

  def sim(m, c) { c.delegate = this; c(); this }
  def outputstrategy(m) { os = m }
  def resource(path) { res << path }
  def model(m, c) { cls = m.classname; c() }
  def parameter(m, c) { new File(m.file).splitEachLine(',') { params[it[0]] = it[1] }; c() }
  def logging(c) {}
  def efficiency(m) { eff = m }
  def summary(m) { sums << m }
  def output(m) { outs << m }
  // parameter's name(value) calls
  def methodMissing(String n, args) { params[n] = args[0] }

  def run() {
    def m = new URLClassLoader(res.collectMany { new File(it - '*.jar').with { file ? [it] : listFiles().grep(~/.*\.jar/) } }*.toURL() as URL[]).loadClass(cls).newInstance()
    params.each { n, v -> m[n] = m[n] instanceof Number ? v as double : v }
    def rec = ([eff.obs, eff.sim] + sums*.time + sums*.var + outs*.time + outs*.vars*.tokenize(',')).flatten().findAll().collectEntries { [it, []] }
    while (m.execute()) rec.each { v, l -> def (n, i) = v.tokenize('[]'); l << (i ? m[n][i as int] : m[n]) }
    def dir = new File(os.dir, "${(new File(os.dir).list()?.size() ?: 0) + 1}"), r = [:]
    dir.mkdirs()
    if (eff) {
      def o = rec[eff.obs], d = [o, rec[eff.sim]].transpose(), e = d.collect { it[0] - it[1] }, z = { ((1 + it) ** 0.3 - 1) / 0.3 }
      r = [NS: 1 - e.sum { it * it } / o.sum { (it - o.sum() / o.size()) ** 2 }, ABSDIF: e.sum { it.abs() },
         TRMSE: Math.sqrt(d.sum { (z(it[0]) - z(it[1])) ** 2 } / o.size())]
      println r
    }
    sums.each { s ->
      [rec[s.time], rec[s.var]].transpose().groupBy { it[0].take(s.period) }.each { p, g ->
        def v = g*.get(1), n = v.size(), mean = v.sum() / n,
          lag = (0..<n - 1).sum(0) { (v[it] - mean) * (v[it + 1] - mean) } / v.sum { (it - mean) ** 2 }
        new File(dir, s.file) << ([s.var, p] + [MEAN: mean, MIN: v.min(), MAX: v.max(), LAG1: lag].findAll { s.moments & SimConst[it.key] }.values()).join('\t') + '\n'
      }
    }
    outs.each { o ->
      def t = rec[o.time], vs = o.vars.tokenize(',')
      new File(dir, o.file).text = ([[o.time] + vs] + t.indices.collect { i -> [t[i]] + vs.collect { sprintf('%' + o.fformat, rec[it][i]) } })*.join(',').join('\n') + '\n'
    }
    r
  }
}
