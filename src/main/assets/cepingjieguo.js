// Weex bundle placeholder: cepingjieguo.js
