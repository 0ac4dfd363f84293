// Weex bundle placeholder: index.js
