package taskoverlay

import G0.TaskOverlayComponentFactory
import deps.TwoDependencies
import di.OverlayDependencies

/** The task overlay factory as the activity graph builds it: the task view's and the task editor's factories. */
fun TaskOverlayComponentFactoryImpl(dependencies: TwoDependencies) =
    TaskOverlayComponentFactory(OverlayDependencies(dependencies.first, dependencies.second))
