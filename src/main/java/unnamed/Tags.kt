package unnamed

/**
 * 标签
 *
 * 以标签的类型为键存储标签的内容。
 *
 * @property tags 标签映射，键为标签的类型，值为标签的具体内容。
 */
data class Tags private constructor(val tags: Map<Class<*>, Any>) {
    /**
     * The constructor is private, so instances come only from EMPTY or of.
     */
    companion object {
        /**
         * 空标签
         */
        @JvmField
        val EMPTY: Tags = Tags(emptyMap())

        /**
         * 由标签映射创建 Tags 对象。
         *
         * @param tags 标签映射，键为标签的类型，值为标签的内容。
         */
        @JvmStatic
        fun of(tags: Map<Class<*>, Any>): Tags = Tags(MapUtils.copyOf(tags))
    }
}
