package analytics.model

/**
 * Holds the version information for an artifact.
 *
 * @param versionName Human readable version string.
 * @param versionCode Numeric version code.
 */
class VersionInfo(val versionName: String, val versionCode: Int)
