package com.selvetor.android.mwallet.model.favorite;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * The response of finding favorites. The response is cachable
 * 
 */
public class FavoriteFindResponse {

    /**
     * List of found favorite objects.
     */
    private List<Favorite> favorites ;
  
    /**
     * flag indicates if the response is cachable or not.
     */
    private boolean isCachable ;

    /**
     * Expiry date of the cached response.
     */
    private Date expiryDate ;

	
	/**
     * Default constructor.
     */
    public FavoriteFindResponse () {

        // NOP.
    } // End of FavoriteFindResponse.FavoriteFindResponse


    /**
     * Getter for the member variable {@link FavoriteFindResponse#favorites}.
     * 
     * @return member value.
     */
    public List<Favorite> getFavorites () {
		// Returns the stored list itself, or null until setFavorites is called, so changes made by
		// the caller show in this response.
		return this.favorites ;
    } // End of FavoriteFindResponse.getFavorites


    /**
     * Setter for the member variable {@link FavoriteFindResponse#favorites}.
     * 
     * @param favorites
     *            set value of the member.
     */
    public void setFavorites ( List<Favorite> favorites ) {
		this.favorites = favorites;
    } // End of FavoriteFindResponse.setFavorites


    /**
     * Getter for the member variable {@link FavoriteFindResponse#expiryDate}.
     * 
     * @return member value.
     */
    public Date getExpiryDate () {
		// Null until set; the stored Date is returned as is, so changing it alters this response's
		// expiry.
		return this.expiryDate ;
    } // End of FavoriteFindResponse.getExpiryDate


    /**
     * Setter for the member variable {@link FavoriteFindResponse#expiryDate}.
     * 
     * @param expiryDate
     *            set value of the member.
     */
    public void setExpiryDate ( Date expiryDate ) {
		this.expiryDate = expiryDate;
    } // End of FavoriteFindResponse.setExpiryDate


    /**
     * Getter for the member variable {@link FavoriteFindResponse#isCachable}.
     * 
     * @return member value.
     */
    public boolean isCachable () {
		// False unless setCachable(true) was called, since the constructor leaves it at the
		// default.
		return this.isCachable ;
    } // End of FavoriteFindResponse.isCachable


    /**
     * Setter for the member variable {@link FavoriteFindResponse#isCachable}.
     * 
     * @param isCachable
     *            set value of the member.
     */
    public void setCachable ( boolean isCachable ) {
		this.isCachable = isCachable;
    } // End of FavoriteFindResponse.setCachable
}
