package state

/** Result of loading one page of a list, as the list screens apply it. */
class ListUiState(
    val isSuccess: Boolean = true,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    list: List<Any?> = arrayListOf(),
) {
    /** A failed first-page load with the given (usually empty) list. */
    constructor(data: List<Any?>) : this(isSuccess = false, isRefresh = true, list = data)

    val listData: MutableList<Any?> = list.toMutableList()

    val data: MutableList<Any?>
        get() = listData

    val errorMessage: String
        get() = errMessage

    val isFirstPage: Boolean
        get() = isRefresh

    /** A further page appended to the list. */
    val isLoadMore: Boolean
        get() = !isRefresh

    val message: String
        get() = errMessage
}
