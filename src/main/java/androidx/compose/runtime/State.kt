package androidx.compose.runtime

/**
 * A holder of a read-only [value].
 */
@Stable
interface State<out T> {
    /**
     * Read-only here; out T lets a State<Int> stand in for a State<Number>.
     */
    val value: T
}
