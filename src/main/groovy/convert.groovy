// Passes this fixed list of three file paths to oms3.SimUtils.mms_convert in one call.
files = [
    '/tmp/carson.statvar',
    '/tmp/sagehen.xprms_xyz.params', 
    '/tmp/RioGrande.xprms_xyz.data'
]

oms3.SimUtils.mms_convert(files)
