package selection

import models.ModelSelectionDependencies

/** Creates the model selector's components from the user graph's bindings. */
class ModelSelectionFactory(@JvmField val dependencies: ModelSelectionDependencies)
