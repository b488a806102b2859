package unnamed

object SetColorBlueFunction : AbstractNamedProperty(VoidType) {

    override val functionName: String = "setColorBlue"
}
