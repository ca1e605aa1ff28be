package pager

/** An item of the episode pager: a video or an ad page (its ContentKind ordinal). */
abstract class VideoDetailItem {
    abstract fun getFragmentType(): Int
}
