/*
 * Function object that maps a DictionaryCode to its value string.
 */
package com.priviren.fishery.alpha.feature.tuna

import com.priviren.fishery.alpha.core.data.DictionaryCode

internal class DictionaryCodeValue : (DictionaryCode) -> String {
    override fun invoke(code: DictionaryCode): String = code.value
}
