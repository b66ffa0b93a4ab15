@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.decode

import android.content.Context
import coil.annotation.ExperimentalCoilApi
import coil.decode.FileImageSource
import coil.decode.SourceImageSource
import coil.util.safeCacheDir
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import java.io.Closeable
import java.io.File

/**
 * Create an [ImageSource] for the provided [BufferedSource], cached in the [context]'s cache directory.
 */
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    context: Context,
): ImageSource = SourceImageSource(source, { context.safeCacheDir }, null)

/**
 * Create an [ImageSource] for the provided [BufferedSource] with optional [metadata].
 */
@ExperimentalCoilApi
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    context: Context,
    metadata: ImageSource.Metadata? = null,
): ImageSource = SourceImageSource(source, { context.safeCacheDir }, metadata)

/**
 * Create an [ImageSource] for the provided [BufferedSource], cached in [cacheDirectory].
 */
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    cacheDirectory: File,
): ImageSource = SourceImageSource(source, { cacheDirectory }, null)

/**
 * Create an [ImageSource] for the provided [BufferedSource] with optional [metadata].
 */
@ExperimentalCoilApi
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    cacheDirectory: File,
    metadata: ImageSource.Metadata? = null,
): ImageSource = SourceImageSource(source, { cacheDirectory }, metadata)

/**
 * Create an [ImageSource] for the provided [Path].
 */
@JvmName("create")
fun ImageSource(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null,
): ImageSource = FileImageSource(file, fileSystem, diskCacheKey, closeable, null)

/**
 * Create an [ImageSource] for the provided [Path] with optional [metadata].
 */
@ExperimentalCoilApi
@JvmName("create")
fun ImageSource(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null,
    metadata: ImageSource.Metadata? = null,
): ImageSource = FileImageSource(file, fileSystem, diskCacheKey, closeable, metadata)
