package com.priviren.fishery.alpha.main
