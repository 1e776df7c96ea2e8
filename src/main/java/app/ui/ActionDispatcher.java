/*
 * Wraps a Function0 together with an integer id so one class can serve as many different
 * callbacks, and invoke switches on that id to decide how the wrapped action is run and what is
 * handed back. Most ids run the action only for its effect and return Unit.INSTANCE. Id 13 returns
 * Boolean.TRUE instead, and ids 14 and 15 turn the action's numeric result into a float in the
 * unit range. Ids 18 to 23 pass the action itself to a library helper and return whatever that
 * helper returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

public final class ActionDispatcher implements Function0 {
   /**
    * Only id 5 checks this for null; the ids that call it directly throw NullPointerException when
    * it is null, and ids 18 to 23 pass it on as it is.
    */
   public final Function0 action;
   /**
    * Selects the branch in invoke; any id not listed, including a negative one, falls to the
    * default branch, which behaves like id 0.
    */
   public final int id;

   public ActionDispatcher(int id, Function0 action) {
      this.id = id;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         case 1:
            this.action.invoke();
            return Unit.INSTANCE;
         case 2:
            this.action.invoke();
            return Unit.INSTANCE;
         case 3:
            this.action.invoke();
            return Unit.INSTANCE;
         case 4:
            this.action.invoke();
            return Unit.INSTANCE;
         case 5:
            Function0 optionalAction = this.action;
            if (optionalAction != null) {
               optionalAction.invoke();
            }

            return Unit.INSTANCE;
         case 6:
            this.action.invoke();
            return Unit.INSTANCE;
         case 7:
            this.action.invoke();
            return Unit.INSTANCE;
         case 8:
            this.action.invoke();
            return Unit.INSTANCE;
         case 9:
            this.action.invoke();
            return Unit.INSTANCE;
         case 10:
            this.action.invoke();
            return Unit.INSTANCE;
         case 11:
            this.action.invoke();
            return Unit.INSTANCE;
         case 12:
            this.action.invoke();
            return Unit.INSTANCE;
         case 13:
            this.action.invoke();
            return Boolean.TRUE;
         case 14: {
            // Clamp the supplied value to [0, 1]
            float value = ((Number)this.action.invoke()).floatValue();
            // NaN fails both comparisons, so it is returned unchanged rather than clamped.
            if (value < 0.0F) {
               value = 0.0F;
            }

            return value > 1.0F ? 1.0F : value;
         }
         // Same clamping as id 14: a supplier result of 1.7 yields 1.0, -0.3 yields 0.0 and 0.25
         // passes through, while a result that is not a Number throws ClassCastException.
         case 15: {
            float value = ((Number)this.action.invoke()).floatValue();
            if (value < 0.0F) {
               value = 0.0F;
            }

            return value > 1.0F ? 1.0F : value;
         }
         case 16:
            this.action.invoke();
            return Unit.INSTANCE;
         case 17:
            this.action.invoke();
            return Unit.INSTANCE;
         case 18:
            return ConversationItemKt.g(this.action);
         case 19:
            return HomeItemKt.e(this.action);
         case 20:
            return TopActionBarKt.e(this.action);
         case 21:
            return HomeHeaderKt.b(this.action);
         case 22:
            return FileUploadErrorComponentKt.e(this.action);
         case 23:
            return IntercomTopBarKt.a(this.action);
         case 24:
            this.action.invoke();
            return Unit.INSTANCE;
         case 25:
            this.action.invoke();
            return Unit.INSTANCE;
         case 26:
            this.action.invoke();
            return Unit.INSTANCE;
         case 27:
            this.action.invoke();
            return Unit.INSTANCE;
         case 28:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
