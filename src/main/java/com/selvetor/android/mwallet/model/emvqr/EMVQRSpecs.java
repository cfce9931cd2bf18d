package com.selvetor.android.mwallet.model.emvqr;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * Class to store SPECS ID name, value, sub-elements, type.
 * </p>
 */
public class EMVQRSpecs implements Serializable {

    /**
     * ID of the data element need to be created according to the EMVQR specs.
     */
    private String id;

    /**
     * Name of the element that is specified by ID that is need to be created
     * according to the EMVQR specs.
     */
    private String name;

    /**
     * Live value of the data element materialized in class instance.
     */
    private String value;

    /**
     * List of sub-elements of this element.
     */
    private ArrayList<EMVQRSpecs> subSpecs;

    /**
     * Presence of the element.
     */
    private EMVQRPresence presence;

    /**
     * Length of the element.
     */
    private ELVERLength length;

    /**
     * Constructor that sets the ID, Name, presence, length and the array list
     * of sub-elements of the element.
     * 
     * @param anId
     *            Id to set.
     * @param aList
     *            List of sub-elements.
     * @param anName
     *            Name to set.
     * @param aPresence
     *            Presence to set.
     * @param aLen
     *            Length to set.
     */
    public EMVQRSpecs(String anId, ArrayList<EMVQRSpecs> aList,
            String anName, EMVQRPresence aPresence, ELVERLength aLen) {
        super();
        this.id = anId;
        this.subSpecs = aList;
        this.name = anName;
        this.presence = aPresence;
        this.length = aLen;

    }

    /**
     * Constructor that sets the ID, Name, presence and length of the element.
     * 
     * @param anId
     *            Id to set.
     * @param anName
     *            Name to set.
     * @param aPresence
     *            Presence to set.
     * @param aLen
     *            Length to set.
     */
    public EMVQRSpecs(String anId, String anName, EMVQRPresence aPresence,
            ELVERLength aLen) {
        super();
        this.id = anId;
        this.name = anName;
        this.presence = aPresence;
        this.length = aLen;

    }

    /**
     * Constructor that sets the ID, Name and length; the presence is set to
     * optional.
     * 
     * @param anId
     *            Id to set.
     * @param anName
     *            Name to set.
     * @param aLen
     *            Length to set.
     */
    public EMVQRSpecs(String anId, String anName, ELVERLength aLen) {
        super();
        this.id = anId;
        this.name = anName;
        this.presence = EMVQRPresence.O;
        this.length = aLen;
    }

    /**
     * To check if this spec is a parent spec or not.
     * 
     * @return True if The specs has a sub spec elements.
     */
    public boolean hasSub() {
        if (subSpecs != null && !subSpecs.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Getter for id.
     * 
     * @return the id
     */
    public String getId() {

        return id;
    }

    /**
     * Add a new children to this specs list.
     * 
     * @param childSpecs
     *            The child specs required to add.
     */
    public void addNewChild(EMVQRSpecs childSpecs) {
        if (subSpecs == null) {
            subSpecs = new ArrayList<EMVQRSpecs>();
        }
        subSpecs.add(childSpecs);
    }

    /**
     * @param subSpecs
     *            the subSpecs to set
     */
    public void setSubSpecs(ArrayList<EMVQRSpecs> subSpecs) {
        this.subSpecs = subSpecs;
    }

    /**
     * @return the subSpecs
     */
    public ArrayList<EMVQRSpecs> getSubSpecs() {

        return subSpecs;
    }

    /**
     * Getter for name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Getter for value of the specs.
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Setter for value of the specs.
     * 
     * @param value
     *            the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the presence
     */
    public EMVQRPresence getPresence() {
        return presence;
    }

    /**
     * @return the length
     */
    public ELVERLength getLength() {

        return length;
    }

}
