/*
 * Receives a sequence of values, then a completion or error signal.
 */
package unnamed;

 public interface Observer2<T> 
 {

	 
	 public void onCompleted();
	 public void onError(Throwable e);
	 public void onNext(T t);

}
