package hashing

/** The hash steps under the name ColorSpace imports. */
typealias HashUtils = HashHelpers
