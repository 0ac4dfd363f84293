// Weex bundle placeholder: historyjianyishu.js
