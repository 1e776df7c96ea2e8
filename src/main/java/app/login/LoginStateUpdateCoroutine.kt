/*
 * Refreshes two settings in the login component's authState. It reads the current LoginUiState and
 * asks billingOptions whether the continue-with-email and login-required flags are enabled. It
 * then writes a copy with continueWithEmailEnabled and canSkipLogin set, using compareAndSet. If
 * another writer changed the state in the meantime, the compare fails, and the state is read and
 * both flags queried again, so each write builds on the latest snapshot. The fields carry local
 * values across each suspension inside isEnabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.login

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.flow2.MutableStateFlow
import app.login.EmptyLayout as LoginUiState

class LoginStateUpdateCoroutine(
    @JvmField val repo: LoginComponent,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * savedRepo, expected, snapshot and stateFlow are written before every suspension and read
     * only on resumption. Reading a lateinit one before the first suspension would throw.
     */
    lateinit var savedRepo: LoginComponent

    @JvmField
    var expected: Any? = null

    lateinit var snapshot: LoginUiState

    /**
     * Holds the email flag while the login-required query is suspended, because label 2 needs both
     * values to build the copy.
     */
    @JvmField
    var continueWithEmail: Boolean = false

    lateinit var stateFlow: MutableStateFlow

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoginStateUpdateCoroutine(repo, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as LoginStateUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 1 resumes after the email flag query and label 2 after the login-required query. Any
     * other nonzero label throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        var emailResult: Any?
        var snapshot: LoginUiState
        var stateFlow: MutableStateFlow
        var repo: LoginComponent
        var expected: Any?
        run block@{
            if (label != 0) {
                if (label == 1) {
                    snapshot = this.snapshot
                    expected = this.expected
                    repo = this.savedRepo
                    stateFlow = this.stateFlow
                    emailResult = result.getOrThrow()
                    return@block
                }
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val continueWithEmail = this.continueWithEmail
                val savedSnapshot = this.snapshot
                val savedExpected = this.expected
                repo = this.savedRepo
                stateFlow = this.stateFlow
                // Example: loginRequired false with continueWithEmail true gives a copy with
                // canSkipLogin true and continueWithEmailEnabled true. If this compare fails,
                // control leaves the block at the reread below and starts over with the email
                // query.
                val loginRequired = result.getOrThrow()
                if (stateFlow.compareAndSet(
                        savedExpected,
                        savedSnapshot.copy(canSkipLogin = !(loginRequired as Boolean), continueWithEmailEnabled = continueWithEmail),
                    )
                ) {
                    return Unit
                }
            } else {
                result.getOrThrow()
                repo = this.repo
                stateFlow = repo.authState
            }
            // expected keeps the exact object that was read, so compareAndSet succeeds only if
            // nothing replaced it while the flags were queried.
            expected = stateFlow.value
            snapshot = expected as LoginUiState
            val options: BillingOptions = repo.billingOptions
            val flag = RateLimitFlag.ANDROID_CONTINUE_WITH_EMAIL
            this.stateFlow = stateFlow
            this.savedRepo = repo
            this.expected = expected
            this.snapshot = snapshot
            this.label = 1
            emailResult = options.isEnabled(flag, this)
            if (emailResult === suspended) {
                return suspended
            }
        }
        // Retry until the state update wins the compare-and-set
        while (true) {
            // Each pass takes the email result either from the block above or from the end of the
            // previous pass. It is cast without a null check, so isEnabled must yield a Boolean.
            val continueWithEmail = emailResult as Boolean
            val options = repo.billingOptions
            val flag = RateLimitFlag.ANDROID_LOGIN_REQUIRED
            this.stateFlow = stateFlow
            this.savedRepo = repo
            this.expected = expected
            this.snapshot = snapshot
            this.continueWithEmail = continueWithEmail
            this.label = 2
            val loginRequired = options.isEnabled(flag, this)
            if (loginRequired === suspended) {
                return suspended
            }
            if (stateFlow.compareAndSet(
                    expected,
                    snapshot.copy(canSkipLogin = !(loginRequired as Boolean), continueWithEmailEnabled = continueWithEmail),
                )
            ) {
                break
            }
            // The compare lost, so the new state value becomes both the expected object and the
            // snapshot to copy, and the email flag is queried again before the next attempt.
            expected = stateFlow.value
            snapshot = expected as LoginUiState
            val nextOptions = repo.billingOptions
            val nextFlag = RateLimitFlag.ANDROID_CONTINUE_WITH_EMAIL
            this.stateFlow = stateFlow
            this.savedRepo = repo
            this.expected = expected
            this.snapshot = snapshot
            this.label = 1
            emailResult = nextOptions.isEnabled(nextFlag, this)
            if (emailResult === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
