/*
 * Hosts a pager of child pages and drives which page is selected. The child pages are built from a
 * serializable PageConfig, and PageFactoryLambda branch 0 turns each config into a task overlay
 * component. Selection changes go through the navigation object, both when a page is chosen and on
 * refresh. All ComponentEnvironment members are forwarded to the componentContext passed in.
 */
package app.pages

import app.actions.SelectIndexLambda
import app.callbacks.ComponentLambda
import app.childpages.ChildPagesFactory
import app.component.ComponentEnvironment
import app.config.PagesConfig
import app.navigation.PagesNavigation
import app.navigation.pages.PageSelection
import com.arkivanov.decompose.value.Value as ObservableValue
import app.shared.InitialPagesLambda
import tasks.TasksComponentFactoryImpl as TaskOverlayComponentFactory

class PagesComponent(
    componentContext: ComponentEnvironment,
    val config: PagesConfig,
    factory: TaskOverlayComponentFactory,
) : PagesHost, ComponentEnvironment by componentContext {

    val navigation: PagesNavigation = PagesNavigation(3)

    /**
     * The pages value is created during construction, so navigation must be initialized before it;
     * the declaration order keeps that true.
     */
    override val pages: ObservableValue<*> = ChildPagesFactory.childPages(
        this,
        navigation,
        PageConfig.serializer(),
        InitialPagesLambda(27),
        PageFactoryLambda(0, factory, this),
        56
    )

    override fun refresh() {
        val lambda = ComponentLambda(3, this)
        // Refresh reselects page index 0 through the same navigation path that user selection
        // uses.
        PageSelection.select(navigation, 0, lambda)
    }

    override fun onNewTaskClick() {
        config.onNewTask.invoke()
    }

    /**
     * The index is passed to the navigation unchanged, with no range check.
     */
    override fun onPageSelected(index: Int) {
        val lambda = SelectIndexLambda(9)
        PageSelection.select(navigation, index, lambda)
    }
}
