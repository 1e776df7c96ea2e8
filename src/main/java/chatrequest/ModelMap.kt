package chatrequest

/**
 * The model override of a chat request. AddResponseRequestMetadata.toParams sends it as the
 * image-generation model map.
 */
class ModelMap
