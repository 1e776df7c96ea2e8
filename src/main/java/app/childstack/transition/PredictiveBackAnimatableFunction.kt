/*
 * Turns each predictive back event into Decompose's Material-style predictive back animatable, so
 * it can be passed wherever a (BackEvent) -> PredictiveBackAnimatable factory is expected.
 */
package app.childstack.transition

import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.materialPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent

@ExperimentalDecomposeApi
public object PredictiveBackAnimatableFunction : (BackEvent) -> PredictiveBackAnimatable {

    public override fun invoke(backEvent: BackEvent): PredictiveBackAnimatable {
        // A fresh animatable is created for every event it is given.
        return materialPredictiveBackAnimatable(backEvent)
    }
}
