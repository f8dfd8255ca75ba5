package com.priviren.fishery.alpha
