/*
 * Holds a person's name and contact details as a serializable record and reads such records back.
 * Ids come from the shared static counter nextId unless the seven-argument constructor supplies
 * one. main opens Person.txt as an object stream, prints each Person it reads until end of file,
 * then closes the stream.
 */
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class Person implements Serializable
{
  private int id;
  private String title;
  private String firstName;
  private String middleName;
  private String lastName;
  private String phoneNumber;
  private String eMailAddress;
  /**
   * Shared by all instances; each of the first two constructors takes its value and increments it,
   * so ids run 1, 2, 3 within one run. Being static, it is not serialized.
   */
  static private int nextId = 1;

  public Person(String tit, String firstName,
                String midName, String lastName)
  {
    id = Person.nextId++;
    title = tit;
    this.firstName = firstName;
    middleName = midName;
    this.lastName = lastName;
  }

  public Person(String tit, String firstName, String midName,
                 String lastName, String phone, String eMail)
  {
    id = Person.nextId++;
    title = tit;
    this.firstName = firstName;
    middleName = midName;
    this.lastName = lastName;
    phoneNumber = phone;
    eMailAddress = eMail;
  }

  public Person(int id, String tit, String firstName, String midName,
                 String lastName, String phone, String eMail)
  {
    // Takes the id as given and leaves nextId untouched, so this id can repeat one the counter
    // hands out later.
    this.id = id;
    title = tit;
    this.firstName = firstName;
    middleName = midName;
    this.lastName = lastName;
    phoneNumber = phone;
    eMailAddress = eMail;
  }

  public int getId()
  {
    return id;
  }

  public String getTitle()
  {
    return title;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public String getMiddleName()
  {
    return middleName;
  }

  public String getLastName()
  {
    return lastName;
  }

  public String getPhoneNumber()
  {
    return phoneNumber;
  }

  public String getEMailAddress()
  {
    return eMailAddress;
  }

  public void setId(int i)
  {
    id = i;
  }

  public void setTitle(String tit)
  {
    title = tit;
  }

  public void setFirstName(String firstName)
  {
    this.firstName = firstName;
  }

  public void setMiddleName(String midName)
  {
    middleName = midName;
  }

  public void setLastName(String lastName)
  {
    this.lastName = lastName;
  }

  public void print()
  {
    System.out.println("Id: " + id);
    System.out.println("Name: " + title + " " + firstName + " " +
                       middleName + " " + lastName);
    // Phone and e-mail are set only by the six- and seven-argument constructors, so these lines
    // print only when they were given.
    if(phoneNumber != null)
      System.out.println("Phone Number: " + phoneNumber);
    if(eMailAddress != null)
      System.out.println("E-mail Address: " + eMailAddress);
  }

  public static void main(String[] argv)
  {
    boolean moreObj = true;

    Person currPerson = null;
    ObjectInputStream oIn = null;

    try
    {
      oIn = new ObjectInputStream(new FileInputStream("Person.txt"));

      // reads until the end of the file raises EOFException
      while(moreObj)
      {
        // moreObj never changes, so the loop ends only when readObject throws, normally
        // EOFException at end of stream.
        currPerson = (Person)oIn.readObject();
        currPerson.print();
      }
    }

    catch(EOFException e)
    {
      try
      {
        if(oIn != null)
          oIn.close();
      }
      catch(IOException ioe)
      {
        System.out.println(
          "Error in closing the Person.txt file");
      }
    }

    catch(Exception e)
    {
      // Any other failure, such as a missing file or an unknown class, ends the program with
      // status 1 without closing the stream.
      System.out.println(
        "Error in reading person objects");
      System.exit(1);
    }
  }
}
