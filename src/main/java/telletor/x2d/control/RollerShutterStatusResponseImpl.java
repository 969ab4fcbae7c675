/*
 * Holds one node's roller shutter status as decoded by
 * RollerShutterStatusRequestImpl.parseResponse: a raw position byte and six flags taken from bits
 * 0 to 5 of the node's flag byte. The status is always OK. The values are set once in the
 * constructor and no setters exist, so an instance does not change after parsing.
 */
package telletor.x2d.control;

import telletor.x2d.rollershutter.RollerShutterStatusResponse;

final class RollerShutterStatusResponseImpl extends BasicResponse
																					implements RollerShutterStatusResponse {
  
		//**********************************************************************************************
		// Implementation
		//**********************************************************************************************

		// Attributes
		
		private int position;
		/**
		 * Bit 0x01 of the flag byte.
		 */
		private boolean raisingFaulty;
		/**
		 * Bit 0x02 of the flag byte.
		 */
		private boolean loweringFaulty;
		/**
		 * Bit 0x04 of the flag byte.
		 */
		private boolean obstacleFaulty;
		/**
		 * Bit 0x08 of the flag byte.
		 */
		private boolean overheatingFaulty;
		/**
		 * Bit 0x10 of the flag byte.
		 */
		private boolean favoritePosition;
		/**
		 * Bit 0x20 of the flag byte.
		 */
		private boolean intrusionDetected;

		// Methods
		
		public final int getPosition() {
				// The unsigned byte as received, from 0 to 255, with no scaling applied.
				return position;
		}

		public final boolean isRaisingFaulty() {
				return raisingFaulty;
		}

		public final boolean isLoweringFaulty() {
				return loweringFaulty;
		}

		public final boolean isObstacleFaulty() {
				return obstacleFaulty;
		}

		public final boolean isOverheatingFaulty() {
				return overheatingFaulty;
		}

		public final boolean isFavoritePosition() {
				return favoritePosition;
		}

		public final boolean isIntrusionDetected() {
				return intrusionDetected;
		}
		
		//**********************************************************************************************
		// Constructors
		//**********************************************************************************************
		
		RollerShutterStatusResponseImpl(int position, boolean raisingFaulty, boolean loweringFaulty, 
																		boolean obstacleFaulty, boolean overheatingFaulty, boolean 
																		favoritePosition, boolean intrusionDetected) {
				
				// The status is fixed to OK, so this type cannot express a failed reply; it is
				// built only from a parsed frame.
				super(ResponseStatus.OK);
				
				this.position = position;
				this.raisingFaulty = raisingFaulty;
				this.loweringFaulty =	loweringFaulty;
				this.obstacleFaulty = obstacleFaulty;
				this.overheatingFaulty = overheatingFaulty;
				this.favoritePosition = favoritePosition;
				this.intrusionDetected = intrusionDetected;
		}	
}
