package ai.x.grok.di

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.app.AppComponentFactory
import android.content.Intent
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentFactoryTest {
    /** The system creates the manifest's video download service through the manifest's component factory, which builds it from the app graph. */
    @Test
    fun theSystemGetsTheDownloadServiceFromTheAppGraph() {
        val app = RuntimeEnvironment.getApplication()
        val factory = Class.forName(app.applicationInfo.appComponentFactory).getDeclaredConstructor().newInstance() as AppComponentFactory
        val name = GrokGeneratedVideoDownloadService::class.java.name
        val service = factory.instantiateService(app.classLoader, name, Intent().setClassName(app, name)) as GrokGeneratedVideoDownloadService
        assertSame(app, service.dependencies.context)
    }
}
