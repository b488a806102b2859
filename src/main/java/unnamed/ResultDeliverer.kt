package unnamed

class ResultDeliverer(private val target: ResultListener, private val result: Result) :
    Deliverable {

    override fun deliver() {
        if (result is Success) {
            target.onSuccess(result.payload())
        } else if (result is Failure) {
            target.onError(result.payload())
        }
    }

    class DeliverableFactory : Deliverable.Factory {
        override fun create(target: ResultListener, result: Result): Deliverable =
            ResultDeliverer(target, result)

        override fun equals(other: Any?): Boolean = other is DeliverableFactory

        override fun hashCode(): Int = DeliverableFactory::class.java.hashCode()
    }
}
