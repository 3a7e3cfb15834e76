// Stand-in for the OMS3 MMS file conversion.
package oms3

class SimUtils {
  static mms_convert(List files) {
    def day = { sprintf('%s-%02d-%02d', *it[0..2]*.toInteger()) }
    files.each { String f ->
      def l = new File(f).readLines().findAll(), csv
      if (f.endsWith('.statvar')) {
        int n = l[0] as int
        csv = [['date'] + l[1..n].collect { it.replace(' ', '[') + ']' }] + l.drop(n + 1)*.tokenize().collect { [day(it.drop(1))] + it.drop(7) }
      } else if (f.endsWith('.data')) {
        int h = l.findIndexOf { it.startsWith('####') }
        csv = [['date'] + l[1..<h]*.tokenize().collectMany { s -> (1..(s[1] as int)).collect { "${s[0]}[$it]" } }] + l.drop(h + 1)*.tokenize().collect { [day(it)] + it.drop(6) }
      } else {
        // name, dimensions, value count, type, values
        csv = l.drop(l.indexOf('** Parameters **') + 2).join(' ').split(' #### ')*.tokenize().collect { [it[0]] + it.drop(4 + (it[1] as int)) }
      }
      new File(f + '.csv').text = csv*.join(',').join('\n') + '\n'
    }
  }
}
