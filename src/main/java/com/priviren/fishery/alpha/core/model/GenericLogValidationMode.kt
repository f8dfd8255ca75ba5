package com.priviren.fishery.alpha.core.model

/**
 * Two validation strictness levels; an exhaustive `when` must handle both.
 */
enum class GenericLogValidationMode {
    DRAFT,
    SUBMIT,
}
