package tasksheet

import adapter.FactoryAdapter

/** The task sheet component factory. */
class TaskSheetComponentFactoryImpl(@JvmField val dependencies: FactoryAdapter)
