/*
 * Wraps one of four no-argument click handlers, picked by kind, around a boolean flag and two
 * untyped operands. Kind 0 runs one of two suppliers, kind 1 defers to MultipleChoiceQuestionKt.b,
 * kind 2 handles the camera-permission prompt, and any other kind may start a page load.
 */
package app.imagefeed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import app.context.CoroutineScopes;

import functions.Supplier;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import kotlin.jvm.functions.Function1;

import pager.PagerViewModel;

import app.chat2.LoadPagesEffect;

import permissions.PermissionLauncher;

public final class ClickAction implements Supplier {
   public final int kind;
   public final boolean flag;
   public final Object first;
   public final Object second;

   public ClickAction(boolean flag, Object first, Object second, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // kind selects which of the grouped handlers runs
      int index = this.kind;
      switch (index) {
         case 0:
            // When flag is true the first supplier runs, otherwise the second; each call invokes
            // exactly one of them.
            if (this.flag) {
               ((Supplier)this.first).invoke();
            } else {
               ((Supplier)this.second).invoke();
            }

            return Unit.INSTANCE;
         case 1:
            return MultipleChoiceQuestionKt.b(this.flag, (Answer)this.first, (Function1)this.second);
         case 2:
            if (this.flag) {
               // When flag is set, opens the system app-details settings screen for this
               // activity's own package, using a package URI built from getPackageName; otherwise
               // it asks the launcher for the camera permission.
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               Activity activity = (Activity)this.first;
               intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
               activity.startActivity(intent);
            } else {
               ((PermissionLauncher)this.second).launch("android.permission.CAMERA");
            }

            return Unit.INSTANCE;
         default:
            if (this.flag) {
               PagerViewModel vm = (PagerViewModel)this.first;
               // The load starts only when flag is set and the current UI state reports at least
               // one page; in any other case nothing happens and Unit is returned.
               if (vm.getUiState().pageCount >= 1) {
                  LoadPagesEffect content = new LoadPagesEffect(vm, null);
                  CoroutineScopes.launch((CoroutineScope)this.second, null, null, content, 3);
               }
            }

            return Unit.INSTANCE;
      }
   }
}
