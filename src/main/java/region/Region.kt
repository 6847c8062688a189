package region

/**
 * Region of the Mi (Xiaomi) push servers that the app registers with.
 */
enum class Region {
    /**
     * Stored by name, so renaming a constant changes the stored value.
     */
    India
}
