// Stands in for WorkManager's WorkSpec and its Room DAO (androidx.work, Google Maven only): a work
// spec's constraints, and the database the DAO queries (__db, as Room's generated DAO holds it).
package androidx.work.impl.model

import androidx.work.Constraints
import androidx.work.impl.WorkDatabase

class WorkSpec(@JvmField val constraints: Constraints)

class WorkSpecDao(@JvmField val __db: WorkDatabase)
