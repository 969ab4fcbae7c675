package telletor.x2d.control;

// 
// class BasicResponse
// 
// Basic implementation for responses classes. Its typical usage is for
// the responses whithout specific information other than the status.
//
class BasicResponse implements Response
{
	/**
    {@inheritDoc}
	 */
	public ResponseStatus getStatus()
	{
		return this.status;
	}
	
	// Private fields
	
	private ResponseStatus status;
	
	// Construction
	
	BasicResponse(ResponseStatus status)
	{
		this.status = status;
	}
}
