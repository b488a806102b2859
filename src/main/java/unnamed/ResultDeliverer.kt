package unnamed

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget

class ResultDeliverer(private val target: TransitionTarget, private val result: ImageResult) :
    Transition {

    override fun transition() {
        if (result is SuccessResult) {
            target.onSuccess(result.drawable)
        } else if (result is ErrorResult) {
            target.onError(result.drawable)
        }
    }

    class DeliverableFactory : Transition.Factory {
        override fun create(target: TransitionTarget, result: ImageResult): Transition =
            ResultDeliverer(target, result)

        override fun equals(other: Any?): Boolean = other is DeliverableFactory

        override fun hashCode(): Int = DeliverableFactory::class.java.hashCode()
    }
}
