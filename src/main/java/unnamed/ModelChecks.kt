/*
 * Provides two families of checks over the model types. The same* functions decide whether two
 * possibly null values match field by field, and the isValid* functions decide whether a single
 * possibly null value has its required fields filled. Composite types delegate to the checks of
 * their parts: Spec reaches Interval, Bundle, Link and Binding; Term reaches Word, Kind, Clause
 * and Addr; Origin reaches Ref and Tag. Leaf comparisons go through sameValue or sameNumber, and
 * leaf checks go through isPresent, isSet or isNonNegative.
 */
package unnamed

    /**
     * Two nulls match at once. Otherwise every field is read through safe calls, so a null header
     * reaches sameValue as null fields, and whether one null header matches a present one depends
     * on how sameValue treats null against a value. The && chain stops at the first field that
     * differs.
     */
    fun sameHeader(left: Header?, right: Header?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.name, right?.name) &&
                sameValue(left?.version, right?.version) &&
                sameValue(left?.flags, right?.flags) &&
                sameValue(left?.id, right?.id) &&
                sameValue(left?.offset, right?.offset) &&
                sameValue(left?.length, right?.length)
        )

    /**
     * A null tag counts as valid, while a present tag needs both namespace and value to pass
     * isPresent.
     */
    fun isValidTag(value: Tag?): Boolean =
        value == null || (
            isPresent(value.namespace) &&
                isPresent(value.value)
        )

    fun sameRef(left: Ref?, right: Ref?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.name, right?.name) &&
                sameValue(left?.owner, right?.owner) &&
                sameValue(left?.version, right?.version)
        )

    /**
     * Null is accepted. Named needs both name and target, while Opaque needs only a name.
     */
    fun isValidKind(value: Kind?): Boolean =
        value == null || when (value) {
            is Kind.Named -> isPresent(value.data.name) && isPresent(value.data.target)
            is Kind.Opaque -> isPresent(value.data.name)
        }

    fun sameTag(left: Tag?, right: Tag?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.namespace, right?.namespace) &&
                sameValue(left?.value, right?.value)
        )

    /**
     * A rule is valid only if its priority is set and both marks pass isValidMark. Because
     * isValidMark accepts null, a rule whose marks are missing can still pass.
     */
    fun isValidRule(value: Rule?): Boolean =
        value == null || (
            isSet(value.priority) &&
                isValidMark(value.left) &&
                isValidMark(value.right)
        )

    /**
     * Nested checks the size and count of both inner intervals through safe calls, so a missing
     * inner interval hands null to isSet rather than failing here.
     */
    fun isValidGroup(value: Group?): Boolean =
        value == null || when (value) {
            is Group.Leaf -> isPresent(value.data.name) && isPresent(value.data.value)
            is Group.Branch -> isSet(value.data.size)
            is Group.Nested -> isSet(value.data.size) && isSet(value.data.left?.size) && isSet(value.data.left?.count) && isSet(value.data.right?.size) && isSet(value.data.right?.count)
        }

    /**
     * For sealed types the right side must first be the same subclass as the left, so a Sum never
     * equals a Generated even when their addr values match. A null left matches only a null right.
     */
    fun sameOrigin(left: Origin?, right: Origin?): Boolean =
        when (left) {
            null -> right == null
            is Origin.Sum -> right is Origin.Sum &&
                sameValue(left.data.priority, right.data.priority) &&
                sameRef(left.data.addr, right.data.addr) &&
                sameTag(left.data.first, right.data.first) &&
                sameTag(left.data.second, right.data.second) &&
                sameTag(left.data.third, right.data.third)
            is Origin.Generated -> right is Origin.Generated &&
                sameValue(left.data.version, right.data.version) &&
                sameRef(left.data.addr, right.data.addr) &&
                sameTag(left.data.tag, right.data.tag)
        }

    /**
     * All four interval fields must pass isSet, and a null interval passes.
     */
    fun isValidRange(value: Interval?): Boolean =
        value == null || (
            isSet(value.size) &&
                isSet(value.left) &&
                isSet(value.right) &&
                isSet(value.count)
        )

    /**
     * Named compares name and target, Opaque compares only name, and a Named never equals an
     * Opaque.
     */
    fun sameKind(left: Kind?, right: Kind?): Boolean =
        when (left) {
            null -> right == null
            is Kind.Named -> right is Kind.Named &&
                sameValue(left.data.name, right.data.name) &&
                sameValue(left.data.target, right.data.target)
            is Kind.Opaque -> right is Kind.Opaque &&
                sameValue(left.data.name, right.data.name)
        }

    /**
     * After the two-null shortcut, entries are matched on name alone.
     */
    fun sameItem(left: Merge.Entry?, right: Merge.Entry?): Boolean =
        (left == null && right == null) ||
            sameValue(left?.name, right?.name)

    /**
     * A Pad carries no data, so any two Pads are equal, and a Pad never equals a Symbol.
     */
    fun sameElement(left: Word?, right: Word?): Boolean =
        when (left) {
            null -> right == null
            is Word.Symbol -> right is Word.Symbol &&
                sameValue(left.data.name, right.data.name)
            is Word.Pad -> right is Word.Pad
        }

    fun sameAddress(left: Addr?, right: Addr?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.namespace, right?.namespace) &&
                sameValue(left?.index, right?.index) &&
                sameValue(left?.scope, right?.scope) &&
                sameValue(left?.fragment, right?.fragment)
        )

    /**
     * A link is valid when both of its bindings are valid, and isValidBinding accepts a null
     * binding on either side.
     */
    fun isValidAnchor(value: Link?): Boolean =
        value == null || (
            isValidBinding(value.left) &&
                isValidBinding(value.right)
        )

    /**
     * Sum requires a set priority, a valid addr and three valid tags. Generated requires a set
     * version, an addr that is either null or a valid Ref, and a valid tag. Each nested check also
     * accepts null on its own.
     */
    fun isValidOrigin(value: Origin?): Boolean =
        value == null || when (value) {
            is Origin.Sum -> isSet(value.data.priority) &&
                isValidRef(value.data.addr) &&
                isValidTag(value.data.first) &&
                isValidTag(value.data.second) &&
                isValidTag(value.data.third)
            is Origin.Generated -> isSet(value.data.version) &&
                (value.data.addr == null || isValidRef(value.data.addr)) &&
                isValidTag(value.data.tag)
        }

    fun isValidClause(value: Clause?): Boolean =
        value == null || when (value) {
            is Clause.Condition -> isPresent(value.data.name) &&
                isPresent(value.data.value)
            is Clause.Fallback -> isPresent(value.data.name)
        }

    /**
     * Constructor is the only Pattern subclass handled. Its addr is an Origin and its type is a
     * Ref, so validation recurses into isValidOrigin and isValidRef.
     */
    fun isValidPattern(value: Pattern?): Boolean =
        value == null || when (value) {
            is Pattern.Constructor -> isPresent(value.data.name) &&
                isValidOrigin(value.data.addr) &&
                isValidRef(value.data.type)
        }

    /**
     * Tag compares name and version, while Slot compares only name.
     */
    fun sameMark(left: Mark?, right: Mark?): Boolean =
        when (left) {
            null -> right == null
            is Mark.Tag -> right is Mark.Tag &&
                sameValue(left.data.name, right.data.name) &&
                sameValue(left.data.version, right.data.version)
            is Mark.Slot -> right is Mark.Slot &&
                sameValue(left.data.name, right.data.name)
        }

    /**
     * A Tag mark checks both of its fields with isSet, while a Slot mark checks its name with
     * isPresent.
     */
    fun isValidMark(value: Mark?): Boolean =
        value == null || when (value) {
            is Mark.Tag -> isSet(value.data.name) &&
                isSet(value.data.version)
            is Mark.Slot -> isPresent(value.data.name)
        }

    /**
     * Each of name, owner and version must pass isPresent.
     */
    fun isValidRef(value: Ref?): Boolean =
        value == null || (
            isPresent(value.name) &&
                isPresent(value.owner) &&
                isPresent(value.version)
        )

    /**
     * Priority is compared with sameValue and both marks with sameMark, which also treats two null
     * marks as equal.
     */
    fun sameRule(left: Rule?, right: Rule?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.priority, right?.priority) &&
                sameMark(left?.left, right?.left) &&
                sameMark(left?.right, right?.right)
        )

    fun samePattern(left: Pattern?, right: Pattern?): Boolean =
        when (left) {
            null -> right == null
            is Pattern.Constructor -> right is Pattern.Constructor &&
                sameValue(left.data.name, right.data.name) &&
                sameOrigin(left.data.addr, right.data.addr) &&
                sameRef(left.data.type, right.data.type)
        }

    fun isValidItem(value: Merge.Entry?): Boolean =
        value == null || isPresent(value.name)

    /**
     * Nested parts go to their own comparers: range to sameRange, payload to sameBundle and
     * content to sameRef. Each of these returns true when both sides are null.
     */
    fun sameSpec(left: Spec?, right: Spec?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.size, right?.size) &&
                sameRange(left?.range, right?.range) &&
                sameValue(left?.type, right?.type) &&
                sameBundle(left?.payload, right?.payload) &&
                sameRef(left?.content, right?.content)
        )

    /**
     * The four text-like fields use isPresent, while offset and length use isSet.
     */
    fun isValidHeader(value: Header?): Boolean =
        value == null || (
            isPresent(value.name) &&
                isPresent(value.version) &&
                isPresent(value.flags) &&
                isPresent(value.id) &&
                isSet(value.offset) &&
                isSet(value.length)
        )

    /**
     * As an example, take two Nested groups of size 4 whose left intervals are both null. They
     * compare null with null for left size and left count, then go on to the right interval.
     */
    fun sameGroup(left: Group?, right: Group?): Boolean =
        when (left) {
            null -> right == null
            is Group.Leaf -> right is Group.Leaf &&
                sameValue(left.data.name, right.data.name) &&
                sameValue(left.data.value, right.data.value)
            is Group.Branch -> right is Group.Branch &&
                sameValue(left.data.size, right.data.size)
            is Group.Nested -> right is Group.Nested &&
                sameValue(left.data.size, right.data.size) &&
                sameValue(left.data.left?.size, right.data.left?.size) &&
                sameValue(left.data.left?.count, right.data.left?.count) &&
                sameValue(left.data.right?.size, right.data.right?.size) &&
                sameValue(left.data.right?.count, right.data.right?.count)
        }

    fun sameRange(left: Interval?, right: Interval?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.size, right?.size) &&
                sameValue(left?.left, right?.left) &&
                sameValue(left?.right, right?.right) &&
                sameValue(left?.count, right?.count)
        )

    /**
     * Each Term subclass has its own rule. Generic needs seven fields present and every argument
     * to pass isValidElement, and a null or empty argument list passes because all over no
     * elements is true. Var checks its index with isNonNegative. Apply validates both kinds and
     * the clause and checks its count with isNonNegative. Lambda validates its target address.
     */
    fun isValidTerm(value: Term?): Boolean =
        value == null || when (value) {
            is Term.Symbol -> isPresent(value.data.name)
            is Term.Generic -> isPresent(value.data.name) &&
                isPresent(value.data.type) &&
                isPresent(value.data.tag) &&
                value.data.args.orEmpty().all(::isValidElement) &&
                isPresent(value.data.target) &&
                isPresent(value.data.wrap) &&
                isPresent(value.data.compare)
            is Term.Var -> isPresent(value.data.name) &&
                isNonNegative(value.data.index)
            is Term.Apply -> isValidKind(value.data.kind) &&
                isValidKind(value.data.result) &&
                isNonNegative(value.data.count) &&
                isValidClause(value.data.value)
            is Term.Lambda -> isPresent(value.data.name) &&
                isValidAddress(value.data.target)
        }

    fun isValidBinding(value: Binding?): Boolean =
        value == null || (
            isPresent(value.name) &&
                isPresent(value.value)
        )

    fun sameBinding(left: Binding?, right: Binding?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.name, right?.name) &&
                sameValue(left?.value, right?.value)
        )

    /**
     * A Pad has nothing to check and is always valid, while a Symbol needs a name.
     */
    fun isValidElement(value: Word?): Boolean =
        value == null || when (value) {
            is Word.Symbol -> isPresent(value.data.name)
            is Word.Pad -> true
        }

    /**
     * All four address fields must pass isPresent.
     */
    fun isValidAddress(value: Addr?): Boolean =
        value == null || (
            isPresent(value.namespace) &&
                isPresent(value.index) &&
                isPresent(value.scope) &&
                isPresent(value.fragment)
        )

    /**
     * A null bundle returns true through its own branch. A present bundle needs name, doc and type
     * present and its addr link to pass isValidAnchor.
     */
    fun isIncomplete(value: Bundle?): Boolean =
        when (value) {
            null -> true
            else -> isPresent(value.name) &&
                isPresent(value.doc) &&
                isPresent(value.type) &&
                isValidAnchor(value.addr)
        }

    fun sameAnchor(left: Link?, right: Link?): Boolean =
        (left == null && right == null) || (
            sameBinding(left?.left, right?.left) &&
                sameBinding(left?.right, right?.right)
        )

    /**
     * Payload is checked with isIncomplete, so a null payload passes just as the other null parts
     * do.
     */
    fun isValidSpec(value: Spec?): Boolean =
        value == null || (
            isSet(value.size) &&
                isValidRange(value.range) &&
                isPresent(value.type) &&
                isIncomplete(value.payload) &&
                isValidRef(value.content)
        )

    /**
     * Name, doc and type are compared with sameValue, then the addr links go through sameAnchor,
     * which compares the left bindings and then the right bindings.
     */
    fun sameBundle(left: Bundle?, right: Bundle?): Boolean =
        (left == null && right == null) || (
            sameValue(left?.name, right?.name) &&
                sameValue(left?.doc, right?.doc) &&
                sameValue(left?.type, right?.type) &&
                sameAnchor(left?.addr, right?.addr)
        )

    /**
     * Condition compares name and value, while Fallback compares only name.
     */
    fun sameClause(left: Clause?, right: Clause?): Boolean =
        when (left) {
            null -> right == null
            is Clause.Condition -> right is Clause.Condition &&
                sameValue(left.data.name, right.data.name) &&
                sameValue(left.data.value, right.data.value)
            is Clause.Fallback -> right is Clause.Fallback &&
                sameValue(left.data.name, right.data.name)
        }

    /**
     * For Generic, the list sizes are compared before the index loop, so indexing into the right
     * list stays in bounds. For example, null left args and empty right args give sizes 0 and 0
     * and no indices, so they match. Var and Apply compare index and count with sameNumber rather
     * than sameValue.
     */
    fun sameTerm(left: Term?, right: Term?): Boolean =
        when (left) {
            null -> right == null
            is Term.Symbol -> right is Term.Symbol &&
                sameValue(left.data.name, right.data.name)
            // A missing argument list counts as empty.
            is Term.Generic -> right is Term.Generic &&
                sameValue(left.data.name, right.data.name) &&
                sameValue(left.data.type, right.data.type) &&
                sameValue(left.data.tag, right.data.tag) &&
                left.data.args.orEmpty().size == right.data.args.orEmpty().size &&
                left.data.args.orEmpty().indices.all { index -> sameElement(left.data.args.orEmpty()[index], right.data.args.orEmpty()[index]) } &&
                sameValue(left.data.target, right.data.target) &&
                sameValue(left.data.wrap, right.data.wrap) &&
                sameValue(left.data.compare, right.data.compare)
            is Term.Var -> right is Term.Var &&
                sameValue(left.data.name, right.data.name) &&
                sameNumber(left.data.index, right.data.index)
            is Term.Apply -> right is Term.Apply &&
                sameKind(left.data.kind, right.data.kind) &&
                sameKind(left.data.result, right.data.result) &&
                sameNumber(left.data.count, right.data.count) &&
                sameClause(left.data.value, right.data.value)
            is Term.Lambda -> right is Term.Lambda &&
                sameValue(left.data.name, right.data.name) &&
                sameAddress(left.data.target, right.data.target)
        }
