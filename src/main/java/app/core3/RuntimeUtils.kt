package app.core3

import app.common.IllegalStateError

import app.camera.StreamCombination
import app.camera.StreamSize
import app.camera.StreamFormat
import app.camera.StreamConfig

import app.image.feed.ImageRequestError

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process

import java.util.ArrayList
import java.util.Objects

import app.protocol.JsonSource
import app.protocol.tree.JsonElement
import app.ui4.ErrorCode
import app.protocol.parse.JsonParser

import app.compat.PackageNames

// Utility functions: permission checking, camera stream combinations,
// int comparison, JSON parsing and error mapping.
object RuntimeUtils {

    // -- Permission utilities --

    // Checks whether a permission and its app-op are granted.
    // Returns: 0 = granted, -2 = app-op denied, -1 = permission denied or no package for the uid.
    fun checkAppOpPermission(context: Context, permission: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName = context.packageName
        val permResult = context.checkPermission(permission, myPid, myUid)
        // A denied permission returns before any app-op lookup.
        if (permResult == -1) return -1
        val op = AppOpsManager.permissionToOp(permission)
        // A permission with no app-op counts as granted once the permission check has passed.
        if (op == null) return 0
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(myUid)
            // A uid with no package cannot be checked, so it is reported like a denied permission.
            if (packages == null || packages.size <= 0) return -1
            packageName = packages[0]
        }
        val uid = Process.myUid()
        val ctxPackage = context.packageName
        var opMode: Int
        if (uid == myUid && Objects.equals(ctxPackage, packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                var effectiveMode = if (appOps != null) {
                    appOps.checkOpNoThrow(op, callingUid, packageName)
                } else 1
                // On API 29 and later, a mode of 0 for the calling uid leads to a second check for
                // this uid with the op package name. A missing AppOpsManager yields 1, which is
                // treated as denied.
                if (effectiveMode == 0) {
                    val attributionTag = PackageNames.opPackageName(context)
                    effectiveMode = if (appOps != null) {
                        appOps.checkOpNoThrow(op, myUid, attributionTag)
                    } else 1
                }
                opMode = effectiveMode
            } else {
                opMode = context.getSystemService(AppOpsManager::class.java)
                    .noteProxyOpNoThrow(op, packageName)
            }
        } else {
            opMode = context.getSystemService(AppOpsManager::class.java)
                .noteProxyOpNoThrow(op, packageName)
        }
        // Every mode other than 0 is reported as -2.
        return if (opMode != 0) -2 else 0
    }

    // -- Camera stream format configuration --

    // Builds two stream combination entries from two targets.
    // Entry 1: [PRIV, targetA] + [JPEG, targetB]
    // Entry 2: [PRIV, targetA] + [JPEG_R, targetB]
    fun buildUploadFormats(privTarget: StreamSize, jpegTarget: StreamSize): ArrayList<StreamCombination> {
        // Both entries share the same PRIV target and differ only in the second format.
        val result = ArrayList<StreamCombination>()
        result.add(
            StreamCombination(
                StreamConfig.create(StreamFormat.PRIV, privTarget),
                StreamConfig.create(StreamFormat.JPEG, jpegTarget)
            )
        )
        result.add(
            StreamCombination(
                StreamConfig.create(StreamFormat.PRIV, privTarget),
                StreamConfig.create(StreamFormat.JPEG_R, jpegTarget)
            )
        )
        return result
    }

    // -- Comparison utilities --

    // Returns true if both ints are equal.
    fun areEqual(a: Int, b: Int): Boolean {
        return a == b
    }

    // -- JSON parsing --

    // Parses a JsonSource into a JsonElement.
    // Mode 2 is lowered to mode 1 while parsing and restored afterwards.
    // Throws IllegalStateError on StackOverflowError or OutOfMemoryError.
    fun parseJson(source: JsonSource): JsonElement {
        var saved = source.peekedToken
        // The original value is restored in finally, even when parsing throws. Other exceptions
        // from the parser propagate unwrapped.
        if (saved == 2) {
            source.peekedToken = 1
        }
        try {
            return JsonParser.parse(source)
        } catch (e: StackOverflowError) {
            throw IllegalStateError("Failed parsing JSON source: $source to Json", e)
        } catch (e: OutOfMemoryError) {
            throw IllegalStateError("Failed parsing JSON source: $source to Json", e)
        } finally {
            source.restore(saved)
        }
    }

    // -- Error mapping --

    // Maps an ErrorCode enum value to the corresponding ImageRequestError enum value.
    fun toErrorCode(code: ErrorCode): ImageRequestError {
        // The mapping goes by ordinal, so reordering ErrorCode constants changes the result.
        // Ordinals above 3 throw.
        return when (code.ordinal) {
            0 -> ImageRequestError.INVALID_ARGUMENT
            1 -> ImageRequestError.NETWORK_ERROR
            2 -> ImageRequestError.IMAGE_QUERY_REJECTED
            3 -> ImageRequestError.RATE_LIMIT_EXCEEDED
            else -> throw IllegalStateError()
        }
    }
}
