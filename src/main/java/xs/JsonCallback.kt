package xs

/** Handed to BaseViewModel.JsonMap.body(callback); the view model calls none of its members. */
interface JsonCallback
