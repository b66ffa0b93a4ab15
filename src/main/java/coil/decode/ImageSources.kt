package coil.decode

import android.content.Context
import coil.annotation.ExperimentalCoilApi
import coil.decode.k_2
import coil.decode.o_2
import f.w.i_2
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
): ImageSource = o_2(source, i_2.t(context), null)

/**
 * Create an [ImageSource] for the provided [BufferedSource] with optional [metadata].
 */
@ExperimentalCoilApi
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    context: Context,
    metadata: ImageSource.Metadata? = null,
): ImageSource = o_2(source, i_2.t(context), metadata)

/**
 * Create an [ImageSource] for the provided [BufferedSource], cached in [cacheDirectory].
 */
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    cacheDirectory: File,
): ImageSource = o_2(source, cacheDirectory, null)

/**
 * Create an [ImageSource] for the provided [BufferedSource] with optional [metadata].
 */
@ExperimentalCoilApi
@JvmName("create")
fun ImageSource(
    source: BufferedSource,
    cacheDirectory: File,
    metadata: ImageSource.Metadata? = null,
): ImageSource = o_2(source, cacheDirectory, metadata)

/**
 * Create an [ImageSource] for the provided [Path].
 */
@JvmName("create")
fun ImageSource(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null,
): ImageSource = k_2(file, fileSystem, diskCacheKey, closeable, null)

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
): ImageSource = k_2(file, fileSystem, diskCacheKey, closeable, metadata)
