// Stand-in for androidx.activity.BackEventCompat (androidx.activity, Google Maven only): a
// predictive-back gesture event.
package androidx.activity

class BackEventCompat(val progress: Float)
