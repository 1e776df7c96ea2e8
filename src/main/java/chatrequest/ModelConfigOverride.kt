/*
 * Wraps a single ModelMap for overriding model configuration.
 */
package chatrequest

data class ModelConfigOverride(
    val modelMap: ModelMap
)
