// Weex bundle placeholder: jianyishu.js
