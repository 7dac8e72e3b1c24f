/*
 * Keeps the Uploads page in a record holding a declaration checkbox, six documents and an
 * observations text area, where each document has an "applicable" option, an "uploaded" option, a
 * local file name and a server file name. on_update keeps the frame's upload icons in step and
 * wipes a document's data when its applicable option is cleared. validar checks the declaration,
 * that every applicable document is marked uploaded, a promoter rule for document 6, and the
 * observations length. xmlPrintEnd adds a ListaUploads block that groups the fields by their
 * numeric suffix. The no-argument constructor looks the frame up in fmeApp.Paginas and skips
 * initialize when the page is absent, which leaves Campos empty.
 */
package fme;

class CBRegisto_Uploads extends CBRegisto {
	
	Frame_Uploads P;
	public String getPagina() { return "Uploads"; }
		
	CBRegisto_Uploads() {
		P = (Frame_Uploads)fmeApp.Paginas.getPage("Uploads");
		// With no Uploads page, P stays null and no fields are created, so the later getByName
		// lookups find nothing.
		if(P==null) return;
		initialize();
	}
	
	CBRegisto_Uploads(Frame_Uploads p) {
		P=p;
		initialize();
	}

	void initialize()
	{
		// identificação
		tag = "Uploads";
		// Each option accepts only "S". validar tests for "S", while on_update treats an empty
		// applicable option as unchecked.
		String opt_v[] = {"S"};
		
		Campos.add(new CHCampo_Opt("visto", "S", this, P.getJCheckBox_Visto()));

		CHCampo_Opt opt_g_1 = new CHCampo_Opt("aplicavel_01", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Aplicavel_1);
		opt_g_1.dummy = P.jCheckBox_Aplicavel_1_Clear;
		Campos.add(opt_g_1);

		opt_g_1 = new CHCampo_Opt("upload_01", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Upload_1);
		opt_g_1.dummy = P.jCheckBox_Upload_1_Clear;
		Campos.add(opt_g_1);

		Campos.add(new CHCampo_Text("file_01", P.jTextField_FileUpld_1, null, this));
		Campos.add(new CHCampo_Text("file_srv_01", P.jTextField_FileSrvUpld_1, null, this));

		opt_g_1 = new CHCampo_Opt("aplicavel_02", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Aplicavel_2);
		opt_g_1.dummy = P.jCheckBox_Aplicavel_2_Clear;
		Campos.add(opt_g_1);

		opt_g_1 = new CHCampo_Opt("upload_02", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Upload_2);
		opt_g_1.dummy = P.jCheckBox_Upload_2_Clear;
		Campos.add(opt_g_1);
		
		Campos.add(new CHCampo_Text("file_02", P.jTextField_FileUpld_2, null, this));
		Campos.add(new CHCampo_Text("file_srv_02", P.jTextField_FileSrvUpld_2, null, this));

		opt_g_1 = new CHCampo_Opt("aplicavel_03", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Aplicavel_3);
		opt_g_1.dummy = P.jCheckBox_Aplicavel_3_Clear;
		Campos.add(opt_g_1);

		opt_g_1 = new CHCampo_Opt("upload_03", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Upload_3);
		opt_g_1.dummy = P.jCheckBox_Upload_3_Clear;
		Campos.add(opt_g_1);
	
		Campos.add(new CHCampo_Text("file_03", P.jTextField_FileUpld_3, null, this));
		Campos.add(new CHCampo_Text("file_srv_03", P.jTextField_FileSrvUpld_3, null, this));

		opt_g_1 = new CHCampo_Opt("aplicavel_04", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Aplicavel_4);
		opt_g_1.dummy = P.jCheckBox_Aplicavel_4_Clear;
		Campos.add(opt_g_1);

		opt_g_1 = new CHCampo_Opt("upload_04", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Upload_4);
		opt_g_1.dummy = P.jCheckBox_Upload_4_Clear;
		Campos.add(opt_g_1);
		
		Campos.add(new CHCampo_Text("file_04", P.jTextField_FileUpld_4, null, this));
		Campos.add(new CHCampo_Text("file_srv_04", P.jTextField_FileSrvUpld_4, null, this));

		opt_g_1 = new CHCampo_Opt("aplicavel_05", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Aplicavel_5);
		opt_g_1.dummy = P.jCheckBox_Aplicavel_5_Clear;
		Campos.add(opt_g_1);

		opt_g_1 = new CHCampo_Opt("upload_05", opt_v, this); 
		opt_g_1.addComponent(P.jCheckBox_Upload_5);
		opt_g_1.dummy = P.jCheckBox_Upload_5_Clear;
		Campos.add(opt_g_1);
		
		Campos.add(new CHCampo_Text("file_05", P.jTextField_FileUpld_5, null, this));
		Campos.add(new CHCampo_Text("file_srv_05", P.jTextField_FileSrvUpld_5, null, this));

		opt_g_1 = new CHCampo_Opt("aplicavel_06", opt_v, this);
		opt_g_1.addComponent(P.jCheckBox_Aplicavel_6);
		opt_g_1.dummy = P.jCheckBox_Aplicavel_6_Clear;
		Campos.add(opt_g_1);
		
		opt_g_1 = new CHCampo_Opt("upload_06", opt_v, this);
		opt_g_1.addComponent(P.jCheckBox_Upload_6);
		opt_g_1.dummy = P.jCheckBox_Upload_6_Clear;
		Campos.add(opt_g_1);
		
		Campos.add(new CHCampo_Text("file_06", P.jTextField_FileUpld_6, null, this));
		Campos.add(new CHCampo_Text("file_srv_06", P.jTextField_FileSrvUpld_6, null, this));

		Campos.add(new CHCampo_TextArea("observacoes", P.getJTextArea_Obs(), null));
		
		// started is set only after every field is added, so code that checks started sees a
		// complete record.
		started = true;
	}

    /**
     * Forwards to the declaration record's "eleg_prom_9" update only once that record has started.
     */
    void update_aplicaveis()
    {
    	if(CBData.Decl.started)
    		CBData.Decl.on_update("eleg_prom_9");
    }
	
	/**
	 * Validação
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		// extract() must run first so the checks read the current component values rather than
		// stale ones.
		if(err_list == null) err_list = new CHValid_Grp(this, "Documentos para Upload");

		extract();

		// Declaração
		if( getByName("visto").isEmpty())
			err_list.add_msg(new CHValid_Msg("visto", "Tomei conhecimento e declaro... - %o"));
		
		// documentos aplicáveis têm de ter o upload confirmado
		if(getByName("aplicavel_01").v.equals("S") && !getByName("upload_01").v.equals("S"))
			err_list.add_msg(new CHValid_Msg("upload_01", "Documento 1 - %o"));

		// Same rule as document 1: an applicable document must be marked uploaded, and the message
		// goes on its upload option.
		if(getByName("aplicavel_02").v.equals("S") && !getByName("upload_02").v.equals("S"))
			err_list.add_msg(new CHValid_Msg("upload_02", "Documento 2 - %o"));

		if(getByName("aplicavel_03").v.equals("S") && !getByName("upload_03").v.equals("S"))
			err_list.add_msg(new CHValid_Msg("upload_03", "Documento 3 - %o"));

		if(getByName("aplicavel_04").v.equals("S") && !getByName("upload_04").v.equals("S"))
			err_list.add_msg(new CHValid_Msg("upload_04", "Documento 4 - %o"));

		if(getByName("aplicavel_05").v.equals("S") && !getByName("upload_05").v.equals("S"))
			err_list.add_msg(new CHValid_Msg("upload_05", "Documento 5 - %o"));
		
		if(getByName("aplicavel_06").v.equals("S") && !getByName("upload_06").v.equals("S"))
			err_list.add_msg(new CHValid_Msg("upload_06", "Documento 6 - %o"));
		
		// promotor com atividade antes do ano de candidatura e sem IES indicada tem de marcar o documento 6
		if( !CBData.Promotor.getByName("dt_inicio_act").isEmpty()){

			// ano defaults to the candidacy year, so a start date that is not 10 characters long
			// never triggers the rule. ano <= ano_cand-1 means activity began in an earlier year.
			// The error is raised only when cod_ies1 is empty and document 6 is not marked
			// applicable. The year shown in the message comes from CParseConfig.hconfig rather
			// than from Params.
			int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
			int ano = ano_cand; 
			
			String v = CBData.Promotor.getByName("dt_inicio_act").v;
			if(v.length()==10) ano = Integer.parseInt(v.substring(0, 4));

			if(ano <= ano_cand-1){

				if(CBData.Promotor.getByName("cod_ies1").isEmpty() && !getByName("aplicavel_06").v.equals("S")) 
					err_list.add_msg(new CHValid_Msg("upload_06", "Documento 6 - %o. " + 
							"Não apresentou IES para o ano de "+(_lib.to_int(CParseConfig.hconfig.get("ano_cand").toString())-1) +
							", deve fazer o upload do documento " 
							));

			}

		}
		
		//
		// observacoes 
		//		
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		
		// Observations use a fixed 32000-character limit, separate from limite in the typology
		// record.
		if(!getByName("observacoes").isEmpty() && getByName("observacoes").v.length()>32000) 
			err_list.add_msg(new CHValid_Msg("observacoes", erro));		
		
		return err_list;
	}

    void after_open()
    {
	    	// Redraws all six upload icons from the loaded values.
	    	on_update("upload_01");
	    	on_update("upload_02");
	    	on_update("upload_03");
	    	on_update("upload_04");
	    	on_update("upload_05");
	    	on_update("upload_06");
    }

    /**
     * Atualiza o ícone do upload e limpa os dados do documento
     * quando a opção aplicável fica desmarcada
     */
	void on_update(String tag)
	{
		// For "upload_03" the suffix is "03", and the icon is updated from aplicavel_03 and
		// upload_03.
		if(tag.startsWith("upload_")) {
			String suffix = tag.substring("upload_".length());
			P.update_icon(tag,
					getByName("aplicavel_"+suffix).v,
					getByName(tag).v);
		}
		
		if( tag.startsWith("aplicavel_")
				&& getByName(tag).isEmpty())
		{
			// Clears the server file, local file and upload option of the same document, so a
			// non-applicable document keeps no upload data.
			String suffix = tag.substring("aplicavel_".length());
			getByName("file_srv_"+suffix).clear();
			getByName("file_"+suffix).clear();
			getByName("upload_"+suffix).clear();
		}		
	}
    
	/**
	 * Empties the upload, file and server file values of all six documents but leaves the
	 * applicable options and the declaration as they are. It then refreshes the icons.
	 */
	void limpar_registo()
	{
		getByName("upload_01").setStringValue("");
		getByName("upload_02").setStringValue("");
		getByName("upload_03").setStringValue("");
		getByName("upload_04").setStringValue("");
		getByName("upload_05").setStringValue("");
		getByName("upload_06").setStringValue("");

		getByName("file_01").setStringValue("");
		getByName("file_02").setStringValue("");
		getByName("file_03").setStringValue("");
		getByName("file_04").setStringValue("");
		getByName("file_05").setStringValue("");
		getByName("file_06").setStringValue("");

		getByName("file_srv_01").setStringValue("");
		getByName("file_srv_02").setStringValue("");
		getByName("file_srv_03").setStringValue("");
		getByName("file_srv_04").setStringValue("");
		getByName("file_srv_05").setStringValue("");
		getByName("file_srv_06").setStringValue("");
		
    		on_update("upload_01");
    		on_update("upload_02");
    		on_update("upload_03");
    		on_update("upload_04");
    		on_update("upload_05");
    		on_update("upload_06");
	}
	
	public String xmlPrintEnd()
	{
		String r="";		
		String suffix, tag, tag2, tag3;
		
		r = super.xmlPrintEnd() + "\n";
		r += "<ListaUploads>\n";
		for(int i = 0; i < Campos.size(); i++)
		{
			tag = ((CHCampo)Campos.elementAt(i)).tag;
			if(tag.startsWith("aplicavel_")) 
			{ 
				// The suffix keeps its leading underscore, e.g. "_03", so the endsWith match below
				// pairs fields with that suffix, while the id drops the underscore and writes
				// "03".
				suffix =  tag.substring(tag.lastIndexOf("_"), tag.length());
				r += "<Reg>\n";
				r += "<id>"+suffix.substring(1, suffix.length())+"</id>\n";
		
				// campos do mesmo documento, com o prefixo sem o sufixo
				for(int j = 0; j < Campos.size(); j++) 
				{
					tag2 = ((CHCampo)Campos.elementAt(j)).tag;
					if(tag2.endsWith(suffix)) 
					{
						tag3 = tag2.substring(0, tag2.lastIndexOf("_")); 
						r += _lib.xml_encode(tag3, getByName(tag2).v);
					}	
				}	
				r += "</Reg>\n";
			}		
		}
		r += "</ListaUploads>\n";
		
		return r;
	}	
}
