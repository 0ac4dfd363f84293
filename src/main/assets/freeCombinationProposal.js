// Weex bundle placeholder: freeCombinationProposal.js
