package unnamed

interface WorkerFactory : ScopedResource {

  /** Factory to produce new instances of [WorkerFactory]. */
  companion object Factory {

    /** Creates a new instance of [WorkerFactory]. */
    public fun create(worker: WorkerHost): WorkerFactory {
      // Each call wraps the given host in a new WorkerImpl.
      return WorkerImpl(worker)
    }
  }
}
