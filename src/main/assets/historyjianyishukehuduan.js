// Weex bundle placeholder: historyjianyishukehuduan.js
